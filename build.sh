#!/usr/bin/env bash
# Builds and runs the tests: installs the Debian tools the build calls (aapt2, the API 29 framework-res.apk, unzip)
# where missing, then `mvn -B install` (extra arguments go to Maven).
set -euo pipefail
need=()
command -v aapt2 >/dev/null 2>&1 || need+=(aapt)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
cd "$(dirname "$0")"
exec mvn -B install "$@"
