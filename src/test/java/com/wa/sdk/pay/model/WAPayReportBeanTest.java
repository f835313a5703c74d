/*
 * Checks that WAPayReportBean survives a trip through toJSON and fromJSON with every field intact
 * except its extras. It also checks that text which is not JSON gives a bean with default fields
 * rather than an exception.
 */
package com.wa.sdk.pay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WAPayReportBeanTest {

    @Test
    public void jsonRoundTripKeepsEveryFieldButExtras() {
        WAPayReportBean bean = new WAPayReportBean("GOOGLE", "u1", "s1", "o1",
                1990000L, 990000L, 60L, "gem", 3);
        bean.setPlatformOrderId("gpa.1");
        bean.setPlatformPayToken("token");
        bean.setGameUserId("g1");
        bean.setDefaultCurrency("USD");
        bean.setPurchaseTime(1785000000123L);
        bean.setDuration(86400L);
        bean.putExtra("sku", "gem_60");

        WAPayReportBean copy = WAPayReportBean.fromJSON(bean.toJSON());
        // The two beans are compared through toString. Only the extras entry of the original's
        // text is rewritten, to null, so every other field must print the same. The extras must
        // also come back null, since an empty map would print as {} and fail.
        assertEquals(bean.toString().replace("mExtras={sku=gem_60}", "mExtras=null"), copy.toString());
        assertNull(copy.getExtra("sku"));
    }

    @Test
    public void unparsableJsonGivesADefaultBean() {
        // The defaults are not uniform: the platform comes back as an empty string, while the user
        // id stays null.
        WAPayReportBean bean = WAPayReportBean.fromJSON("{not json");
        assertEquals("", bean.getPlatform());
        assertNull(bean.getUserId());
        assertEquals(0L, bean.getPriceAmountMicros());
    }
}
