/*
 * Shared constants: paging defaults, cache directory names, and string keys for Session entries,
 * broadcasts, SharedPreferences, login data and screen extras. Each value is a compile-time
 * constant, so it is inlined wherever it is used. Renaming a key also means data already saved
 * under the old key is no longer found.
 */
package com.jalrirex.ecep.data;

public class Constant {

    /**
     * Pages count from 1 with 10 items each, so the first page covers items 1 to 10 and page 3
     * covers items 21 to 30.
     */
    public static final int PageIndex = 1;
    public static final int PageSize = 10;

    /**
     * 本地文件名称
     */
    public static final String Divide_Tag = "@";

    public static final int NoRequestMethod = 101;
    /**
     * These are bare directory names, not paths, so a base cache directory has to be joined in
     * front of each.
     */
    public static final String Image_Disk_Cache_DirName = "image";
    public static final String Temp_Disk_Cache_DirName = "temp";
    public static final String Fresco_Disk_Cache_DirName = "fresco";
    public static final String Mp3_Disk_Cache_DirName = "mp3";
    public static final String Ape_Disk_Cache_DirName = "ape";
    public static final String Flac_Disk_Cache_DirName = "flac";
    public static final String Lrc_Disk_Cache_DirName = "lrc";
    public static final String Txt_Disk_Cache_DirName = "txt";
    public static final String Data_Disk_Cache_DirName = "data";
    public static final String Voice_Disk_Cache_DirName = "voice";
    public static final String Photo_Disk_Cache_DirName = "photo";
    public static final String Video_Disk_Cache_DirName = "video";

    public static final String GuideLayouts = "GuideLayouts";

    /**
     * These strings are used as map or extra keys, so two constants with the same value would
     * overwrite each other in a shared map such as Session's.
     */
    public static final String RespondModel = "RespondModel";
    public static final String HomeActClass = "HomeActClass";//首页切换到的Fragment
    public static final String AddressItemRespond = "AddressItemRespond";//地址item
    public static final String BtIdAndTargetClassList = "BtIdAndTargetClassList";
    public static final String ProductSearchList = "ProductSearchList";//商品搜索历史记录
    public static final String imageUrl = "imageUrl";//图片地址

    /**
     * Broadcast names; a sender and a receiver must use the same constant for a message to arrive.
     */
    public static final class BroadcastKey {
        public static final String loginOk = "loginOk";
        public static final String loginOut = "loginOut";
        public static final String onMore = "onMore";
        public static final String loadUserInfoOk = "loadUserInfoOk";
        public static final String uploadImageOk = "uploadImageOk";
        public static final String updateNickNameOk = "updateNickNameOk";
        public static final String orderPayOk = "orderPayOk";
        public static final String orderPayCancel = "orderPayCancel";
        public static final String goMainHome = "goMainHome";
    }

    public static final class SPKey {
        /**
         * This is the name of the preferences file, not a key inside it; BaseBiz opens this file
         * to read the token.
         */
        public static final String ecepConfig = "ecep_config";
        public static final String isUserFirstLogin = "isUserFirstLogin";
        public static final String isUserGiftAPP = "isUserGiftAPP";
        public static final String isUserGiftLogin = "_isUserGiftLogin";
        public static final String isDistributionLevel = "isDistributionLevel";
        public static final String ecepSearchHistory = "ecep_searchHistory";
    }

    /**
     * BaseBiz reads the literal token rather than LoginKey.token. Changing this value alone would
     * therefore store and read the token under different keys wherever both use ecep_config.
     */
    public static final class LoginKey {
        public static final String userId = "userId";
        public static final String account = "account";
        public static final String password = "password";
        public static final String userName = "userName";
        public static final String phone = "phone";
        public static final String token = "token";
    }

    public static final class DeviceKey {
        public static final String width = "width";
        public static final String height = "height";
    }


    //分组ID
    public static final String groupId = "groupId";
    //商品id
    public static final String productID = "productID";
    //订单id
    public static final String orderId = "orderId";
    //地址id
    public static final String addressId = "addressId";
    //类型
    public static final String typeId = "typeId";
    //昵称
    public static final String nickName = "nickName";
    //订单编号
    public static final String orderNum = "orderNum";
    /**
     * These keys share one namespace with the other string keys whenever they are stored in the
     * same Bundle or map.
     */
    public static final String isChooseAddress = "isChooseAddress";//是否是选择地址
    public static final String tabIndex = "tabIndex";//选择tab下标
}
