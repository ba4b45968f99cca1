/*
 * Hosts the main layout and turns a launch from a notification into in-app navigation. Injected
 * fields are filled before onCreate uses them. onCreate builds a MainNavigator over the shared
 * events. It dispatches a LAW navigation event only when the intent's action is NOTIFICATION and
 * its extras contain the NAVIGATE_TO key.
 */
package br.com.galtalix.lapp.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.navigator.MainNavigator
import br.com.galtalix.lapp.app.navigator.Navigator
import br.com.galtalix.lapp.app.navigator.SharedEvents
import br.com.galtalix.lapp.di.Injectable
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class MainActivity : AppCompatActivity(), HasSupportFragmentInjector, Injectable {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var sharedEvents: SharedEvents

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A new navigator is built on every onCreate, and a recreated activity keeps its intent,
        // so a notification launch is dispatched again after recreation.
        val navigator: Navigator = MainNavigator(sharedEvents)
        intent?.let { intentNotification ->
            if(intentNotification.action == NOTIFICATION){
                intentNotification.extras?.let { params ->
                    when {
                        params.containsKey(NAVIGATE_TO) -> {
                            navigator.dispatchNavigationEvent(Navigator.NavigationEvent.LAW)
                        }
                    }
                }
            }

        }
    }

    companion object {
        const val NOTIFICATION = "NOTIFICATION"
        const val NAVIGATE_EXTRA = "NAVIGATE_EXTRA"
        const val NAVIGATE_TO = "NAVIGATE_TO"
    }
}
