package com.wa.sdk.core;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Content of wa_sdk_config.xml: the config version and the components, platform -> (module ->
 * component).
 */
public final class WASdkConfig {

	private String mVersion;

	private final SortedMap<String, SortedMap<String, WAComponent>> mSupportedComponents =
			new TreeMap<String, SortedMap<String, WAComponent>>();

	public String getVersion() {
		return mVersion;
	}

	void setVersion(String version) {
		mVersion = version;
	}

	public SortedMap<String, SortedMap<String, WAComponent>> getSupportedComponents() {
		return mSupportedComponents;
	}

	void addComponent(WAComponent component) {
		SortedMap<String, WAComponent> modules = mSupportedComponents.get(component.getPlaf());
		if (null == modules) {
			modules = new TreeMap<String, WAComponent>();
			mSupportedComponents.put(component.getPlaf(), modules);
		}
		modules.put(component.getModule(), component);
	}
}
