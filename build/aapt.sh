#!/usr/bin/env bash
# Unpacks every AAR that Maven copied, puts its classes.jar into the class output, and runs aapt once
# over the app's resources and the AARs' resources: it writes R.java for the app, for each AAR's
# package and for the packages whose R the code names, and target/resources.ap_ for Robolectric.
# Usage: aapt.sh <aar dir> <classes dir> <gen dir> <framework-res.apk>
set -euo pipefail
aars=$1 classes=$2 gen=$3 framework=$4
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$gen"
res=() pkgs=(com.vivo.mobad com.kwad.sdk com.google.android.material)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res[@]}" -J "$gen" -F "$(dirname "$classes")/resources.ap_"
