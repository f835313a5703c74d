package com.wa.sdk.core;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the component registered for a platform and module. Each component is made once, by
 * reflection, and the same instance is handed back on later calls for the same pair.
 */
public final class WAComponentFactory {

	private static final Map<String, Object> mComponents = new HashMap<String, Object>();

	private WAComponentFactory() {}

	/**
	 * @return the component instance, or null if none is registered or it can't be made
	 */
	public static Object createComponent(String plaf, String module) {
		WAComponent component = WASdkProperties.getInstance().getComponent(plaf, module);
		if (null == component) {
			return null;
		}
		synchronized (mComponents) {
			String key = plaf + "/" + module;
			Object instance = mComponents.get(key);
			if (null == instance) {
				try {
					instance = Class.forName(component.getClassName()).getDeclaredConstructor().newInstance();
				} catch (Exception | LinkageError e) {
					LogUtil.e(WAConstants.TAG, "Create component " + key + " failed: "
							+ LogUtil.getStackTrace(e));
					return null;
				}
				mComponents.put(key, instance);
			}
			return instance;
		}
	}
}
