package com.welmevan.vmore.model.response

/**
 * Carries no payload beyond the base fields; the screen shows only the message.
 */
class EventQrResponse : BaseResponse()
