/*
 * Dagger component for this screen's scope: it draws on AppComponent plus ScanQrActivityModule and
 * injects the activity's presenter field.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ScanQrActivityScope

import dagger.Component

@ScanQrActivityScope
@Component(dependencies = [AppComponent::class], modules = [(ScanQrActivityModule::class)])
interface ScanQrActivityComponent {
    fun inject(scanQrActivity: ScanQrActivity)
}
