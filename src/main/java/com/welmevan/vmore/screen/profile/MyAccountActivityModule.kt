/*
 * Dagger module holding a MyAccountActivity reference; it declares no provider methods.
 */
package com.welmevan.vmore.screen.profile

import dagger.Module

@Module
class MyAccountActivityModule(var myAccountActivity: MyAccountActivity)
