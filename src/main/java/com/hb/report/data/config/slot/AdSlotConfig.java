/*
 * A slot is enabled only when the slot object exists and its enabled flag is true; otherwise it is
 * false.
 */
package com.hb.report.data.config.slot;

import org.json.JSONObject;

public class AdSlotConfig
{
    private boolean enabled;

    public AdSlotConfig(JSONObject slot)
    {
        enabled = slot != null && slot.optBoolean("enabled");
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
