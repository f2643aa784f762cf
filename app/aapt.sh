#!/bin/sh
# Compiles the app's resources with every AAR's resources into $2/resources.ap_ and writes an R
# class for the app and for each library package into $2/generated-sources/r.
# $1: app module folder, $2: its target folder, $3: the aars module's target folder.
set -e
app="$1"; target="$2"; aars="$3"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/resources.ap_" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -x -M "$app/lstar/AndroidManifest.xml" -S "$app/lstar/res" -F "$target/lstar.apk"
set --
for dir in $(cat "$aars/res-dirs.txt"); do set -- "$@" -S "$dir"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/../src/main/AndroidManifest.xml" -S "$app/../src/main/res" "$@" \
  -I "$framework" -I "$target/lstar.apk" \
  -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --extra-packages "$(paste -sd: "$aars/packages.txt")" 2>&1 | grep -v 'ResourceType W' || true
test -f "$target/resources.ap_"
