#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AAR dependencies (classes onto the class path), runs
# Debian's aapt over the app's and the libraries' resources to make every R class and the resource
# package, and writes the config from which Robolectric reads them.
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aar
mkdir -p "$aars/x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
# Robolectric's own test AARs go onto the test class path only.
test_only=" monitor espresso-idling-resource "
res_args=() packages=()
for f in "$aars"/files/*/*.aar; do
  name=$(basename "$(dirname "$f")"); name=${name%-aar}
  dir=$aars/x/$name
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
    out=$target/classes
    [[ $test_only == *" $name "* ]] && out=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
  fi
  [[ $test_only == *" $name "* ]] && continue
  case $name in lifecycle-runtime|lifecycle-viewmodel|savedstate) ;; *)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;;
  esac
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/app.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.aptlogics.video_gif_maker_and_gif_editor
PROPS
