/*
 * Creates the app-wide dependency component once, when the application object is constructed, with
 * this application as its context.
 */
package com.fendelor.pomodoro

import android.app.Application
import app.wiring.ApplicationComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * The application: it holds the singleton component that the activity and the service are
 * injected from.
 */
class PomodoroApplication : Application() {
    val component = ApplicationComponent(ApplicationContextModule(this))
}
