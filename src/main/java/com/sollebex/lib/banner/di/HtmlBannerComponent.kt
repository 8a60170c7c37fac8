/*
 * Bundles the logger, WebView callbacks handler, commands factory, inject-data mapper and a
 * timeout into one Parcelable object, so it can be written to a Parcel and rebuilt from one.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.sollebex.lib.banner.di

import android.os.Parcel
import android.os.Parcelable
import com.sollebex.lib.banner.data.callbacks.WebViewCallbacksHandler
import com.sollebex.lib.banner.data.commands.WebViewCommandsFactory
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapper
import com.sollebex.lib.banner.utils.Logger

internal class HtmlBannerComponent(
    val logger: Logger,
    val callbacksHandler: WebViewCallbacksHandler,
    val commandsFactory: WebViewCommandsFactory,
    val injectDataMapper: WebViewInjectDataMapper<Any, Any>,
    val timeoutMillis: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HtmlBannerComponent> {
            // Reads the fields in exactly the order writeToParcel wrote them, resolving the
            // concrete Parcelable types through this class's class loader. A field that was
            // written as null makes the !! throw NullPointerException.
            override fun createFromParcel(source: Parcel) = HtmlBannerComponent(
                logger = source.readParcelable(HtmlBannerComponent::class.java.classLoader)!!,
                callbacksHandler = source.readParcelable(HtmlBannerComponent::class.java.classLoader)!!,
                commandsFactory = source.readParcelable(HtmlBannerComponent::class.java.classLoader)!!,
                injectDataMapper = source.readParcelable(HtmlBannerComponent::class.java.classLoader)!!,
                timeoutMillis = source.readLong()
            )

            override fun newArray(size: Int): Array<HtmlBannerComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(logger, flags)
        dest.writeParcelable(callbacksHandler, flags)
        dest.writeParcelable(commandsFactory, flags)
        dest.writeParcelable(injectDataMapper, flags)
        dest.writeLong(timeoutMillis)
    }
}
