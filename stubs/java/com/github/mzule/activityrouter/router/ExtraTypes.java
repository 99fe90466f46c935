// Stand-in for ActivityRouter 1.2.x (not served here): per-route extra settings; the transfer map
// renames a query parameter to the extra name the activity reads (a null map renames nothing).
package com.github.mzule.activityrouter.router;

import java.util.Map;

public class ExtraTypes {
    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public String transfer(String name) {
        String extraName = transfer == null ? null : transfer.get(name);
        return extraName == null ? name : extraName;
    }
}
