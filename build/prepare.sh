#!/usr/bin/env bash
# The steps of the build that Maven has no plugin for: unpacks the AARs (classes onto the class
# paths, res/ for aapt), compiles src/main/res and the AARs' res/ with Debian's aapt into R.java and
# the resources APK, and writes Robolectric's test_config.properties. Called by pom.xml.
set -euo pipefail
target=$(realpath "$1")
root=$(pwd)
mkdir -p "$target/aarjars" "$target/aarres" "$target/classes" "$target/test-classes" \
  "$target/generated-sources/r" "$target/robolectric/com/android/tools"

unpack() { # unpack <aar> <classes dir>
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$target/aarjars/$name"
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && return 0
  rm -rf "$dir" "$target/aarres/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' -d "$out" 2>/dev/null || true; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$target/aarres/$name"
    python3 "$root/build/fix-res.py" "$target/aarres/$name" "$target/framework-attrs.txt"
  fi
  touch "$dir/.done"
}

[ -s "$target/framework-attrs.txt" ] || aapt dump resources /usr/share/android-framework-res/framework-res.apk \
  | grep -o 'android:attr/[A-Za-z_0-9]*' | cut -d/ -f2 | sort -u > "$target/framework-attrs.txt"
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# One resource table: the app's res over the libraries' res; R.java for the app's three R packages
# and for every library package that has resources.
packages=com.belrelix.second.phone.secondphone:com.belrelix.second.phone.feature.onboarding.ui
res_args=()
for dir in "$target"/aarres/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  res_args+=(-S "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$target/aarjars/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
stamp="$target/generated-sources/r/.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$target/aarres" -newer "$stamp" -print -quit)" ]; then
  rm -rf "$target/generated-sources/r"/*
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
  touch "$stamp"
fi

mkdir -p "$target/assets"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$target/assets/"; fi
cat > "$target/robolectric/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.belrelix.second.phone
EOT
