package com.zenraria.merchantmatebump.view.downloadapk;

/**
 * The version server's answer, read by the app's Gson with LOWER_CASE_WITH_UNDERSCORES naming:
 * {"is_success", "msg", "list_value": {"version_code", "version_name", "download_link"}}.
 */
public class GetLatestVersionDetailsResponse {

    private boolean isSuccess;
    private String msg;
    private ListValue listValue;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public ListValue getListValue() {
        return listValue;
    }

    public static class ListValue {
        private int versionCode;
        private String versionName;
        private String downloadLink;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadLink() {
            return downloadLink;
        }
    }
}
