package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics, handed to the view models that record events.
 */
class AnalyticsRepository(private val analytics: FirebaseAnalytics)
