package br.com.galtalix.lapp.presentation.splash

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.di.Injectable
import br.com.galtalix.lapp.presentation.BaseFragment

class SplashFragment : BaseFragment<SplashViewModel>(), Injectable {

    private fun setupView() {
        // Navigates to home after 2500 ms, unless the splash is no longer shown (its view is gone,
        // e.g. a notification opened another screen first), so navigation is skipped.
        Handler().postDelayed({
            view?.let {
                findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
            }
        }, 2500)
    }

    private fun setupObservers() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()

    }

    /**
     * Scoped to this fragment and built through the injected factory.
     */
    override fun createViewModel(): SplashViewModel = ViewModelProvider(
        this,
        viewModelFactory
    ).get(SplashViewModel::class.java)


}
