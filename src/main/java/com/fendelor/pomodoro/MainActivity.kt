/*
 * Hosts the pomodoro screen and keeps a connection to PomodoroService while the activity is
 * started: it binds in onStart and unbinds in onStop. The activity also supplies the dependency
 * components: a subcomponent built lazily from the application's component, and a view-model
 * factory that draws from it.
 */
package com.fendelor.pomodoro

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pomodoro.sync.PomodoroBinder
import app.wiring.ActivityComponent
import app.wiring.AppSubcomponent
import app.wiring.ComponentHolder
import app.wiring.ComposeContent
import app.wiring.ContextAvailableListener
import com.fendelor.pomodoro.service.PomodoroService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The launcher activity: it binds PomodoroService and shows the pomodoro screen.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    /**
     * This is Compose state, so content reading it recomposes when the service connects or is
     * released. pomodoroService is assigned when this first turns true and must not be read before
     * then.
     */
    @JvmField
    val serviceBound = mutableStateOf(false)

    lateinit var pomodoroService: PomodoroService

    /**
     * This is lazy because the application object cannot be reached while the activity is being
     * constructed; it is built on first use, then reused.
     */
    private val component by lazy {
        val application = (application as PomodoroApplication).component
        AppSubcomponent(application, ComponentHolder(application))
    }

    init {
        addOnContextAvailableListener(ContextAvailableListener(this))
    }

    override fun generatedComponent(): Any = component

    /**
     * Whatever ViewModel class is requested, this returns the object from viewModelFactory cast to
     * it, so callers must ask for the class that factory produces.
     */
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ActivityComponent(component.applicationComponent, component.retainedComponent).viewModelFactory.get() as T
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            pomodoroService = (service as PomodoroBinder).service
            serviceBound.value = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposeContent(this, 2).invoke(currentComposer, 0) }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it is not running, so the bind can succeed.
        bindService(Intent(this, PomodoroService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(connection)
        // A normal unbind does not call onServiceDisconnected, so the flag is cleared here.
        serviceBound.value = false
    }
}
