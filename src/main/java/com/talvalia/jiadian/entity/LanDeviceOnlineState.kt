/*
 * The three online states a LAN device can be in.
 */
package com.talvalia.jiadian.entity

enum class LanDeviceOnlineState {
    /**
     * 在线
     */
    ONLINE,

    /**
     * 离线
     */
    OFFLINE,

    /**
     * 未注册
     */
    UNREGISTERED,

}
