/*
 * Connects Retrofit results to a BaseView. Loading is shown when the callback is built and hidden
 * as soon as a response or failure arrives, and then the outcome goes to one hook. HTTP 200 bodies
 * are split on their err field into onSuccess or onError. The 400 and 401 error bodies are parsed
 * with Gson, and 500 goes to internalServerError. Transport failures are split into connectivity
 * loss or client error. Subclasses supply onSuccess and onError and may override any other hook.
 */
package com.welmevan.vmore.app

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val INTERNAL_SERVER_ERROR = 500
private const val RESPONSE_SUCCESS = 200
private const val RESPONSE_ERROR = 400
private const val RESPONSE_NOT_AUTHORISED = 401

/**
 * onStart runs from the constructor, so an override of onStart or showLoadingState runs before the
 * subclass's own properties are initialized.
 */
abstract class ResponseCallback<T : BaseResponse?>(private val baseView: BaseView) : Callback<T> {
    init {
        onStart()
    }

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        try {
            onFinished()
            if (response != null && response.code() == RESPONSE_SUCCESS) {
                val body = response.body()
                val err: Int? = body?.err
                when {
                    // A 200 whose body is null, or whose err is something other than 0 or 1, calls
                    // no handler, and loading has already been hidden.
                    err != null && err == 0 -> onSuccess(body)
                    err != null && err == 1 -> onError(body)
                    else -> {
                    }
                }
            } else if (response != null && response.code() == RESPONSE_ERROR) {
                // The token names BaseResponse, so Gson builds a BaseResponse even when T is a
                // subtype, and a null error body gives null.
                val type = object : TypeToken<BaseResponse>() {}.type
                val errorResponse: T? = Gson().fromJson<T>(response.errorBody()?.string(), type)
                onError(errorResponse)
            } else if (response != null && response.code() == RESPONSE_NOT_AUTHORISED) {
                val type = object : TypeToken<BaseResponse>() {}.type
                val errorResponse: T = Gson().fromJson<T>(response.errorBody()?.string(), type)
                onNotAuthorised(errorResponse)
            } else if (response != null && response.code() == INTERNAL_SERVER_ERROR) {
                internalServerError()
            }
        } catch (exception: Exception) {
            // Exceptions thrown by onSuccess, onError or error-body parsing also end up here.
            exceptionOccured(exception)
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        try {
            onFinished()
            // Timeouts, unresolved hosts and refused connections count as lost connectivity, and
            // any other throwable, including null, goes to clientError.
            if (t is SocketTimeoutException || t is UnknownHostException || t is ConnectException) {
                onInternetSucks()
            } else {
                clientError(t)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    abstract fun onError(body: T?)

    abstract fun onSuccess(body: T?)

    open fun onStart() {
        showLoadingState(true)
    }

    open fun onNotAuthorised(body: T) {
        baseView.sessionExpired()
    }

    open fun internalServerError() {
        baseView.internalServerError()
        onResponseError()
    }

    open fun onInternetSucks() {
        baseView.onInternetSucks()
        onResponseError()
    }

    open fun clientError(throwable: Throwable?) {
        baseView.clientError(throwable)
        onResponseError()
    }

    open fun exceptionOccured(exception: Exception) {
        baseView.exceptionError(exception)
    }

    open fun onFinished() {
        showLoadingState(false)
    }

    open fun showLoadingState(status: Boolean) {
        baseView.showLoadingState(status)
    }

    open fun onResponseError() {
        baseView.onResponseError()
    }
}
