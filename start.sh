#!/usr/bin/env bash
# Starts the program under Robolectric: the stand-in server (stubs/server), App and MainActivity in phone or tablet
# form, and the activity MainActivity hands over to; prints what its screen shows and writes app/target/screen-FORM.png.
#   ./start.sh [phone|tablet]
set -euo pipefail
form=${1:-phone}
cd "$(dirname "$0")"
[ -f android-res/target/resources.ap_ ] || ./build.sh -q -DskipTests
exec mvn -B -q -pl app test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -Dform="$form" -DtrimStackTrace=false
