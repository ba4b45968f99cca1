/*
 * Base for screens that pair a fragment with a BaseViewModel. In onViewCreated it sets up an
 * optional toolbar, finds the progress bar and notification layout, builds the view model through
 * createViewModel, gives it the "data" argument as params and observes its loading and
 * recoverable-error LiveData. Navigation events from the view model's navigator are carried out by
 * a NavigationController. Because viewModel is a lateinit set only in onViewCreated, members such
 * as onResume, onDestroyView and observeNextFragmentResult need that step to have run first.
 */
package br.com.galtalix.lapp.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.app.navigator.NavigationController
import br.com.galtalix.lapp.components.error.PageError
import br.com.galtalix.lapp.components.error.PageErrorType
import br.com.galtalix.lapp.components.error.PageErrorViewModel
import br.com.galtalix.lapp.di.Injectable
import br.com.galtalix.lapp.util.extensions.hideKeyboard
import br.com.galtalix.lapp.util.extensions.visible
import java.io.Serializable
import javax.inject.Inject

abstract class BaseFragment<ViewModel : BaseViewModel> : Fragment(), Injectable {

    var loading: View? = null
    var notificationLayout: ViewGroup? = null
    lateinit var viewModel: ViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passes each navigation result to onFragmentResult, which hands it on to the view model.
     */
    private val onNavigationResult = Observer<Serializable> {
        onFragmentResult(it)
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        requireView().findViewById< Toolbar>(R.id.toolbar).title = ""
    }

    fun navController() = NavigationController(this.findNavController(), this.requireContext())

    abstract fun createViewModel(): ViewModel

    fun observeNextFragmentResult() {
        viewModel.navigator.observeNavigationResult(this, onNavigationResult)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the fragment's view
        // is destroyed.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // finish reports whether the navigation controller dispatched an event; when
                    // it did not, the host activity is closed instead.
                    val hasDispatchedEvent = navController().finish()
                    if (hasDispatchedEvent.not()) {
                        activity?.finish()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDetach()
    }

    fun onFragmentResult(data: Serializable) {
        viewModel.onFragmentResult(data)
    }

    /**
     * The toolbar's up button pops the navigation back stack; other items get the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().popBackStack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reads the "data" argument again on each resume, so params gets the value again when the
        // screen comes back to the foreground.
        viewModel.params.value = arguments?.getSerializable("data")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The support action bar and the options menu are set up only when the layout contains
        // R.id.toolbar.
        if(requireView().findViewById< Toolbar>(R.id.toolbar) != null) {
            (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            setupToolbar()
            setHasOptionsMenu(true)
        }

        loading = view.findViewById(R.id.progress_bar)
        notificationLayout = view.findViewById(R.id.notification_layout)

        // The view model has to exist before the navigator, params and LiveData lines below use
        // it; onAttached runs after the observers are in place.
        this.viewModel = this.createViewModel()

        this.viewModel.navigator.observeEvents(this, navController())
        viewModel.params.value = arguments?.getSerializable("data")

        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                showProgressBar(it)
            }
        )

        viewModel.recoverableError.observe(
            viewLifecycleOwner,
            Observer {
                showRecoverableError(it)
            }
        )

        viewModel.onAttached()

        hideKeyboard()
    }

    open fun showProgressBar(show: Boolean) {
        loading?.visible(show)
    }

    fun showRecoverableError(error: PageErrorViewModel) {
        // NO_ERROR clears the notification layout. Any other type adds a PageError with the type's
        // description string and, if one is present, the retry handler. Nothing happens when the
        // layout is absent.
        if (error.errorType == PageErrorType.NO_ERROR) {
            notificationLayout?.removeAllViews()
            return
        }

        notificationLayout?.let {
            val pageError = PageError(requireContext(), null)
            val errorMessage = getString(error.errorType.description)
            pageError.showError(errorMessage)

            error.retryHandler?.let { retryHandler ->
                pageError.setRetryHandler(retryHandler)
            }

            it.addView(pageError)
        }
    }
}
