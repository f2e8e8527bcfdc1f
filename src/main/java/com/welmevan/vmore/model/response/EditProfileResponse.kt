/*
 * Declares no fields of its own, so only BaseResponse's fields are parsed.
 */
package com.welmevan.vmore.model.response

class EditProfileResponse : BaseResponse()
