#!/usr/bin/env bash
# Unpacks each AAR and apklib (classes into target/classes, res for aapt), then aapt writes R for the app
# and each library package, and the resource APK that Robolectric loads.
# Usage: build/aapt.sh <target dir> <framework-res.apk>
set -eu
target=$1; android=$2
out=$target/classes; gen=$target/generated-sources/r; aar=$target/aar
mkdir -p "$out" "$gen" "$target/test-aar/classes"
res=(); pkgs=()
for f in "$aar"/*.aar "$aar"/*.apklib; do
  d=$f.d; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# ViewPagerIndicator comes as an apklib: its sources join the build, but for IcsLinearLayout, which
# clashes with today's LinearLayout, and the two indicators built on it (nothing here uses them).
rm -rf "$target/generated-sources/apklib"; cp -r "$aar/library.apklib.d/src" "$target/generated-sources/apklib"
rm "$target/generated-sources/apklib/com/viewpagerindicator/"{IcsLinearLayout,TabPageIndicator,IconPageIndicator}.java
for f in "$target"/test-aar/*.aar; do unzip -qo "$f" classes.jar -d "$target/test-aar/classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I "$android" -A src/main/assets -J "$gen" -F "$target/resources.ap_"
