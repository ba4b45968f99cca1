package br.com.galtalix.lapp.app

/**
 * The app's serialization service, handed out by AppModule.
 */
class SerializationProvider
