/*
 * Keeps this app's small persistent settings and builds the server URLs it loads images and pages
 * from. Almost every getter and setter opens the same private SharedPreferences file,
 * "preference_wsy", and reads or writes one key, so each setter and its getter must use the same
 * key string. Lists and blobs are stored there as JSON or semicolon-separated text and parsed
 * again on each read. URL builders prepend one fixed resources or API base to ids and file names,
 * and can add a crop request or a cache-busting timestamp. initStorage should run before anything
 * writes under GlobalConst.DIR_TEMP.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

/**
 * Stateless holder of static helpers; every call reopens the preference file instead of caching
 * it, so values written by one method are seen at once by the others.
 */
public class UtilsMe {

    public static void initStorage() {

        // mkdir creates only the last path element and its result is ignored, so the parent of
        // each directory must already exist.
        File file = new File(GlobalConst.CACHE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }

        File file1 = new File(GlobalConst.DIR_TEMP);
        if (!file1.exists()) {
            file1.mkdir();
        }
    }

    public static void setScreenW(Context context, int nW) {
        // commit writes synchronously on the calling thread before returning; its boolean result
        // is ignored here and in every other setter.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        // Returns 0 until setScreenW has stored a width; getScreenH behaves the same for height.
        return _pref.getInt("my_screen_w_", 0);
    }


    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }




    /**
     * Maps 0 to label_nv and 1 to label_nan; any other value gives an empty string rather than a
     * resource.
     */
    public static String getSex(Context context, int nType) {
        if (nType == 0) {
            return context.getResources().getString(R.string.label_nv);
        } else if (nType == 1) {
            return context.getResources().getString(R.string.label_nan);
        }

        return "";
    }

    /**
     * Values 0, 1 and 2 pick their own labels; any other value falls back to the same label as 0.
     */
    public static String getMarryState(Context context, int nType) {
        if (nType == 0) {
            return context.getResources().getString(R.string.label_baomi);
        } else if (nType == 1) {
            return context.getResources().getString(R.string.label_danshen);
        } else if (nType == 2) {
            return context.getResources().getString(R.string.label_yihun);
        }

        return context.getResources().getString(R.string.label_baomi);
    }

    /**
     * The list is kept as a JSON array of ids under "_miantiimoshi_user_list"; adding skips ids
     * already present, so each id appears at most once. Removing drops only the first match, which
     * is enough because of that rule. If the stored text is not a JSON array, the exception is
     * printed and nothing is written.
     */
    public static void setMiantimoshiYonghu(Context context, long lUserIdx, boolean bAdd) {
        try {
            // add or remove a record in preference
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");

            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            if (bAdd) {
                for (int i = 0; i < jArrUser.size(); i++) {
                    long lIdx = jArrUser.getLongValue(i);
                    if (lUserIdx == lIdx) {
                        // Returning here skips the write, so adding an id twice leaves the stored
                        // text unchanged.
                        return;
                    }
                }
                jArrUser.add(lUserIdx);
            } else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    long lIdx = jArrUser.getLongValue(i);
                    if (lUserIdx == lIdx) {
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the list kept by setMiantimoshiYonghu; an unreadable list counts as not containing the
     * id, so the result is false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long lUserIdx) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");

            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            for (int i = 0; i < jArrUser.size(); i++) {
                long lIdx = jArrUser.getLongValue(i);
                if (lUserIdx == lIdx) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getImgUrl(String strFile) {

        if (strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0) {
            return String.format("%s%s", "http://app.mall.example:80/YAChatManage/resources/", strFile);

        }

        return strFile;
    }

    /**
     * Wraps the image URL in a call to the crop API; nW 100 and nH 100 give
     * "...getCropImage?url=<strImgUrl>&w=100&h=100". If either size is 0 the URL comes back
     * unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        if (nW != 0 && nH != 0) {
            return String.format("%s?url=%s&w=%d&h=%d", "http://app.mall.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
        } else {
            return strImgUrl;
        }
    }

    /**
     * Each GlobalConst.IMG_* value is used both as the type code and as the square size in pixels.
     * An unmatched type returns the URL with no crop.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            return getImgCrop(strImgUrl, GlobalConst.IMG_100, GlobalConst.IMG_100);
        } else if (nType == GlobalConst.IMG_150) {
            return getImgCrop(strImgUrl, GlobalConst.IMG_150, GlobalConst.IMG_150);
        } else if (nType == GlobalConst.IMG_200) {
            return getImgCrop(strImgUrl, GlobalConst.IMG_200, GlobalConst.IMG_200);
        } else if (nType == GlobalConst.IMG_50) {
            return getImgCrop(strImgUrl, GlobalConst.IMG_50, GlobalConst.IMG_50);
        } else if (nType == GlobalConst.IMG_80) {
            return getImgCrop(strImgUrl, GlobalConst.IMG_80, GlobalConst.IMG_80);
        }

        return strImgUrl;
    }


    public static boolean isLogin(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix followed by the decimal id, so user 42 uses "pingtai_msg_count42";
     * each user's count is kept apart and starts at 0.
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);

    }

    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    /**
     * Same per-user key scheme as the count, with the prefix "pingtai_msg_content"; returns "" if
     * nothing was stored.
     */
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }


    /**
     * Builds ".../uploads/user/<id>/photo.png" from the resources base; lUserIdx + "" gives the
     * decimal text that %s expects. With bRefresh, a ts query holding MyUtil.getTodayTimestamp()
     * is added, so the URL differs whenever that value differs and image caches fetch it again.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%suploads/user/%s/photo.png", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""));
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""), (timestamp + ""));
        }

    }


    /**
     * Same pattern as getUserImg, but under uploads/manager with portrait.jpg.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%suploads/manager/%s/portrait.jpg", "http://app.mall.example:80/YAChatManage/resources/", (lAdminIdx + ""));
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.mall.example:80/YAChatManage/resources/", (lAdminIdx + ""), (timestamp + ""));
        }
    }

    /**
     * Same as getUserImg but points at photo_raw.png in the same user folder.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%suploads/user/%s/photo_raw.png", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""));
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""), (timestamp + ""));
        }

    }

    /**
     * A full http or https URL passes through; a bare file name is placed under the user's
     * portrait folder, so id 42 with "b.jpg" gives ".../uploads/user/42/portrait/b.jpg".
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if (strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0) {
            return String.format("%suploads/user/%s/portrait/%s", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""), strFilename);
        }

        return strFilename;
    }

    /**
     * Resolves the banner URL first and then wraps it in a 750 by 410 crop request, so the crop
     * always receives an absolute URL.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        String strNewURL = getUserBannerURL(lUserIdx, strFilename);
        strNewURL = getImgCrop(strNewURL, 750, 410);
        return strNewURL;
    }

    /**
     * Same timestamp rule as getUserImg, for photo_action.png.
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%suploads/user/%s/photo_action.png", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""));
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.mall.example:80/YAChatManage/resources/", (lUserIdx + ""), (timestamp + ""));
        }
    }


    /**
     * nType becomes part of the folder name and the id part of the file name: type 2 and group 7
     * give ".../uploads/group2/group7.png".
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%suploads/group%d/group%s.png", "http://app.mall.example:80/YAChatManage/resources/", nType, (lGroupIdx + ""));
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.mall.example:80/YAChatManage/resources/", nType, (lGroupIdx + ""), (timestamp + ""));
        }
    }

    /**
     * Joins ConfigInfo.platformId, the kind and the decimal id as query parameters on the
     * clientAPI checkQRCodeUrl endpoint.
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.mall.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, (lIdx + ""));
    }


    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();

    }

    /**
     * Returns 0 when no id has been stored; getPingtaiOldAdminIdx keeps its value under a separate
     * key with the same default.
     */
    public static long getPingtaiAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();

    }

    public static long getPingtaiOldAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }


    /**
     * A null string is ignored, so the previously stored value stays in place.
     */
    public static void setTabInfoJObj(Context context, String strInfo) {
        if (strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }

    }

    /**
     * Defaults to "{}" so callers can always parse the result as a JSON object.
     */
    public static String getTabInfoJObj(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * Unlike setTabInfoJObj, null is not filtered; SharedPreferences treats a null string as
     * removing the key, so the getter then returns "{}".
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();

    }

    public static String getGonggaoInfoJArr(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }


    /**
     * Returns "" when no notice is stored or it is "{}". Otherwise it parses a JSON object and
     * resolves its "filePath" through getImgUrl. Any failure, including a missing filePath that
     * reaches getImgUrl as null, is swallowed and also gives "".
     */
    public static String getGonggaoImgUrl(Context context) {
        String strPath = "";

        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if (strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
                return strPath;
            }
            JSONObject jObj = JSONObject.parseObject(strJsonInfo);
            String strFilePath = jObj.getString("filePath");

            strPath = getImgUrl(strFilePath);

        } catch (Exception e) {
        }

        return strPath;
    }

    /**
     * GlobalConst.DIR_TEMP is joined to the file name without a separator, so it must end with
     * one; initStorage creates that directory.
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        if (bLoading) {
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }

        return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }


    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    /**
     * Defaults to "{}" even though isBlockUrl reads the value as semicolon-separated text, not
     * JSON.
     */
    public static String getBlockMenu(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    public static String getAppData(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        // Defaults to "", unlike most other stored JSON strings here, which default to "{}".
        return _pref.getString("appdata_json_info", "");
    }


    public static boolean isBlockUrl(Context context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(context);
            final String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                String strPiece = lstBlockMenu[i].trim();
                if (!strPiece.isEmpty() && strUrl.contains(strPiece)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Badge counts for xinpengyou, pengyouquan and faxian each use their own key and read back as
     * 0 until set.
     */
    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }


    public static void setFaxianBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }


    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();

    }

    /**
     * Defaults to "zh" when no language has been saved.
     */
    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }

    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    /**
     * Returns "" until setSouyePageUrl stores a value.
     */
    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Activity.MODE_PRIVATE);
        return _pref.getString("souye_page_url", "");
    }
}
