/*
 * Holds the input and screen state of an offline Aadhaar KYC form as data-binding observables.
 * These cover the Aadhaar number, captcha, OTP and share code, their error texts, busy flags,
 * messages, a resend timer starting at 60, and the current screen, which starts at AADHAAR.
 * Callbacks registered in init check each input once it reaches full length, and the proceed
 * actions check again before handing the values to okycListener. Every action uses a null-safe
 * call, so nothing is forwarded until a listener is assigned.
 */
package `in`.torvenor.sdk.kyc.offline.viewmodel

import android.graphics.Bitmap
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import `in`.torvenor.sdk.kyc.offline.TorvenorUtil
import `in`.torvenor.sdk.kyc.offline.OkycListener
import `in`.torvenor.sdk.kyc.offline.OkycScreen

class OKycViewModel : ViewModel() {
    val aadhaar: ObservableField<String> = ObservableField("")
    val aadhaarError: ObservableField<String> = ObservableField("")
    val captcha: ObservableField<String> = ObservableField("")
    val captchaError: ObservableField<String> = ObservableField("")
    val otp: ObservableField<String> = ObservableField("")
    val shareCode: ObservableField<String> = ObservableField("")
    val captchaImage: ObservableField<Bitmap?> = ObservableField()
    val sendingOtp: ObservableBoolean = ObservableBoolean(false)
    val validatingOtp: ObservableBoolean = ObservableBoolean(false)
    val downloadingXml: ObservableBoolean = ObservableBoolean(false)
    val mainMessage: ObservableField<String> = ObservableField("")
    val otpMessage: ObservableField<String> = ObservableField("")
    val resentOtpTimer: ObservableInt = ObservableInt(60)

    val loadingObserver: ObservableBoolean = ObservableBoolean(false)
    val navigationObserver: ObservableField<OkycScreen> = ObservableField(OkycScreen.AADHAAR)
    val progressMessage: ObservableField<String> = ObservableField("")

    var okycListener: OkycListener? = null

    init {
        // Validate as soon as the input reaches its full length
        aadhaar.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs on every change but checks only at exactly 12 characters, so an error shown
                // earlier stays visible until the next 12-character entry or a proceed.
                if (aadhaar.get() != null && aadhaar.get()!!.length == 12) {
                    validationAadhaar()
                }
            }
        })

        captcha.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (captcha.get() != null && captcha.get()!!.length == 5) {
                    validateCaptcha()
                }
            }
        })
    }

    private fun validateCaptcha(): Boolean {
        // Only the length is checked: "AB12" sets the error text and "AB12X" clears it.
        val validCaptcha = captcha.get() != null && captcha.get()!!.length == 5
        captchaError.set(
            if (validCaptcha) "" else "Enter captcha code."
        )
        return validCaptcha
    }

    private fun validationAadhaar(): Boolean {
        // TorvenorUtil.isValidAadhaar decides validity; this method only turns the result into
        // error text and clears the text on success so an earlier failure stops showing.
        val validAadhaar: Boolean = TorvenorUtil.isValidAadhaar(aadhaar.get())
        aadhaarError.set(
            if (validAadhaar) "" else "Enter valid aadhaar number."
        )
        return validAadhaar
    }

    fun onProceedAadhaar() {
        // The && short-circuits, so with an invalid Aadhaar the captcha is not checked and its
        // error text stays unchanged until the Aadhaar passes.
        if (validationAadhaar() && validateCaptcha()) {
            // The busy flag is raised before the values are handed to the listener, so the form
            // shows progress while the request is under way.
            sendingOtp.set(true)
            okycListener?.setAadhaarCaptcha(aadhaar.get(), captcha.get())
        }
    }

    fun onProceedOtp() {
        // No input check is made here, so the OTP is passed on as entered, after the busy flag is
        // raised.
        validatingOtp.set(true)
        okycListener?.setOtp(otp.get()!!)
    }

    fun downloadXml() {
        okycListener?.downloadXml()
    }

    fun focusShareCode() {
        okycListener?.focusShareCode()
    }

    fun resendOtp() {
        okycListener?.resendOtp()
    }

    companion object {
        /**
         * Builds a new OKycViewModel whatever modelClass is requested, so this factory is meant
         * only for obtaining this class.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                return OKycViewModel() as T
            }
        }
    }
}
