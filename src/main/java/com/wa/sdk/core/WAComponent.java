package com.wa.sdk.core;

/**
 * One component entry of wa_sdk_config.xml: the platform id, the module id and the name of the
 * class that implements the component.
 */
public final class WAComponent {

	private final String mPlaf;
	private final String mModule;
	private final String mClassName;

	public WAComponent(String plaf, String module, String className) {
		mPlaf = plaf;
		mModule = module;
		mClassName = className;
	}

	public String getPlaf() {
		return mPlaf;
	}

	public String getModule() {
		return mModule;
	}

	public String getClassName() {
		return mClassName;
	}
}
