package com.melvivo.app.ui.profile

/**
 * Names the extra sheets; a variable of this type holds one at a time.
 */
private enum class ExtraSheet { Notifications, Invite, Devices, About, Delete }
