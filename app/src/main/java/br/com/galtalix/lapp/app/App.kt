/*
 * Builds the dependency graph when the process starts and injects the App itself, which fills
 * dispatchingAndroidInjector. It then watches each activity as it is created. Activities marked
 * Injectable get their members through AndroidInjection. Each FragmentActivity also gets a
 * fragment callback that injects Injectable fragments, nested ones included. AndroidInjection
 * reaches the graph through activityInjector, so the graph has to exist before the first activity
 * is created, which is why it is built in onCreate.
 */
package br.com.galtalix.lapp.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import br.com.galtalix.lapp.di.Injectable
import com.norrivo.customerapp.di.DaggerAppComponent
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class App : Application(), HasActivityInjector {

    /**
     * Set by the inject call in onCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.builder().application(this).build().inject(this)
        // Injectable activities, and the Injectable fragments they host, are injected as they are
        // created, before a fragment's view reads its view model factory.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // An activity that is not Injectable is left uninjected but still gets the
                // fragment callback registered below.
                if (activity is Injectable) AndroidInjection.inject(activity)
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        // Because of the recursive flag (true), this also fires for fragments held
                        // by child fragment managers; a fragment that is not Injectable is left as
                        // it is.
                        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                            if (f is Injectable) AndroidSupportInjection.inject(f)
                        }
                    }, true
                )
            }

            // The other lifecycle events need no work here.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * AndroidInjection.inject looks this dispatcher up on the Application, so it must be set
     * before an Injectable activity is created.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector
}
