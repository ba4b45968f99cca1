/*
 * Implements CloudMessagingProvider with FirebaseInstanceId: the listener is attached to the
 * instance-id task and receives its InstanceIdResult when the task completes.
 */
package br.com.galtalix.lapp.util.providers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

class AndroidCloudMessagingProvider: CloudMessagingProvider {
    private val firebase: FirebaseInstanceId = FirebaseInstanceId.getInstance()
    override fun addOnCompleteListener(listener: OnCompleteListener<InstanceIdResult>) {
        firebase.instanceId.addOnCompleteListener(listener)
    }
}
