#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that the dependency plugin copied
# (classes into target/classes, test-only ones into target/test-classes), makes R with Debian's
# aapt from the app's and the libraries' resources, and tells Robolectric where the app is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar" "$t/r-scratch"
mkdir -p "$t/aar" "$t/r-scratch" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() pkgs=()
unpack() { # aar, classes dir
  local d=$t/aar/$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -qo "$1" -d "$d" classes.jar 'res/*' AndroidManifest.xml 'libs/*' || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R\$" >/dev/null; then pkgs+=("$pkg"); fi
  return 0
}
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test/*.aar; do unpack "$a" "$t/test-classes"; done
rm -rf "$t/aars"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r-scratch" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
# aapt rewrites every R.java: copy only the changed ones, so javac need not start again
(cd "$t/r-scratch" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$t/r-scratch/$f" "$t/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$t/generated-sources/r/$f")" && cp "$t/r-scratch/$f" "$t/generated-sources/r/$f"
  fi
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
