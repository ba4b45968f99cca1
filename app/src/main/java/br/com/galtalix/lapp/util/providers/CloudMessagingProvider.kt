/*
 * Interface for attaching a completion listener to the instance-id request, implemented by
 * AndroidCloudMessagingProvider.
 */
package br.com.galtalix.lapp.util.providers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.InstanceIdResult

interface CloudMessagingProvider {
    fun addOnCompleteListener(listener: OnCompleteListener<InstanceIdResult>)
}
