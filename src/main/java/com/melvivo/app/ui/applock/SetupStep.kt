/*
 * Enum with five setup stages; this code does not order or connect them.
 */
package com.melvivo.app.ui.applock

enum class SetupStep { ChooseMethod, SetPin, ConfirmPin, SetPattern, ConfirmPattern }
