#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of each AAR on the class path and makes R with aapt.
# $1 = target directory, $2 = the app's package.
set -euo pipefail
target=$1
app_package=$2
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
for scope in main test; do
  [ "$scope" = main ] && classes="$target/classes" || classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --custom-package "$app_package" \
  --extra-packages "$extra" -F "$target/resources.ap_"
