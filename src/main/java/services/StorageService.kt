package services

/** Registered in the app's Koin modules; nothing asks for it yet. */
class StorageService
