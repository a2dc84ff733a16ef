#!/usr/bin/env bash
# Called by Maven (module android-res, phase generate-sources). With Debian's aapt2 and the API 29 framework-res.apk:
#   1. extracts res/ and R.txt of every AAR in target/aars and compiles each once (cached by AAR file name);
#   2. links them with the app's res (the app overrides) and its manifest into target/resources.ap_ (Robolectric's apk),
#      writing the full R class of the app package and of every --extra-packages package, and target/R.txt;
#   3. writes each AAR's own R class (only its R.txt symbols, the merged values) through lib-r.py.
# usage: aapt2.sh <repo root> <build dir> <app package> <extra packages, ':'-separated>
set -euo pipefail
ROOT=$1; OUT=$2; PKG=$3; EXTRA=$4
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars; LIB=$OUT/aar-res; GEN=$OUT/generated-sources/r
mkdir -p "$LIB"; rm -rf "$GEN"; mkdir -p "$GEN"
OVERLAYS=()
for aar in "$AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$LIB/$n
  if [ ! -f "$d/done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" AndroidManifest.xml -d "$d"
    unzip -q -o "$aar" R.txt -d "$d" 2>/dev/null || true
    unzip -q -o "$aar" 'res/*' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then
      python3 "$(dirname "$0")/fix-aar-res.py" "$d/res"
      aapt2 compile --dir "$d/res" -o "$d/res.zip"
    fi
    touch "$d/done"
  fi
  [ -f "$d/res.zip" ] && OVERLAYS+=(-R "$d/res.zip")
done
aapt2 compile --dir "$ROOT/src/main/res" -o "$OUT/app-res.zip"
aapt2 link -o "$OUT/resources.ap_" --manifest "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$OUT/app-res.zip" \
  $([ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets") \
  --java "$GEN" --custom-package "$PKG" --extra-packages "$EXTRA" --output-text-symbols "$OUT/R.txt" \
  --min-sdk-version 21 --target-sdk-version 34 --no-version-vectors
python3 "$(dirname "$0")/lib-r.py" "$OUT/R.txt" "$LIB" "$GEN" "$PKG:$EXTRA"
