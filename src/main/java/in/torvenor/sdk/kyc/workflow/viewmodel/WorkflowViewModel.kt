/*
 * Keeps the workflow's current state object and camera state object in a ViewModel, so they
 * outlive configuration changes of the screen that owns it. Both start null and are set by
 * callers. The companion Factory returns a new WorkflowViewModel for any requested class.
 */
package `in`.torvenor.sdk.kyc.workflow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import `in`.torvenor.sdk.kyc.workflow.TorvenorCameraStateObject
import `in`.torvenor.sdk.kyc.workflow.TorvenorStateObject

class WorkflowViewModel : ViewModel() {
    var cameraStateObject: TorvenorCameraStateObject? = null
    var currentStateObject: TorvenorStateObject? = null

    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                return WorkflowViewModel() as T
            }
        }
    }
}
