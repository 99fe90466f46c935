#!/bin/sh
# Start the app as a user would, with Robolectric as the Android host: builds what is needed
# (aapt, javac), starts the backend replacement, creates the manifest's Application, starts the
# MAIN/LAUNCHER activity, lets the splash time run out and prints the screen the user lands on.
#   ./run-app.sh                                   # view tree
#   ./run-app.sh -Dlaunch.png=target/screen.png    # also draw the window into a PNG (NATIVE graphics)
cd "$(dirname "$0")" && exec mvn -q -B test-compile exec:exec@launch "$@"
