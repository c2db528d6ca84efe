/* Stand-in for the app's native library "a", which MagicCutApplication loads when it is made.
   Nothing in the app calls into it, so it exports nothing. */
