/*
 * Holds fixed sample strings for the email, mobile number and name input fields.
 */
package com.welmevan.vmore.app

object InputHint {
    const val email = "example@email.com"

    const val mobileNumber = "Mobile Number"

    const val mobileInt = "123456789"

    const val name = "Davis Joe"
}
