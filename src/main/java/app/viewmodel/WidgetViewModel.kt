package app.viewmodel

import android.app.Application
import app.preferences.ListPreferences
import app.repository.ListRepositoryImpl
import app.repository.TimestampRepository

/**
 * The name the Dagger component gives [CounterViewModel2], the widget's view model.
 */
class WidgetViewModel(
    app: Application,
    listRepository: ListRepositoryImpl,
    timestampRepository: TimestampRepository,
    listPrefs: ListPreferences,
) : CounterViewModel2(app, listRepository, timestampRepository, listPrefs)
