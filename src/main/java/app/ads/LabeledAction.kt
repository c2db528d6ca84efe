package app.ads

// Marks the dialog action (CancelButton) handed to createBanner with the banner.
interface LabeledAction
