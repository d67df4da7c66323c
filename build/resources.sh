#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that Maven copied to target/aars (classes into the
# class paths), links src/main/res with every AAR's res/ through Debian's aapt, and writes the R classes, the
# resource package and com/android/tools/test_config.properties, which Robolectric's binary resource mode reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=$base/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=(com.sh.zsh.ixsaro com.sh.zsh.jr_ui_library com.sh.shjson com.yb.picker_view)
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  unzip -qo "$f" -d "$d"
  out=$T/classes
  case $name in monitor-*|espresso-idling-resource-*) out=$T/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows no <id name="…"/> shorthand
    { grep -rl '<id name=' "$d"/res/values* || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.lansatix.housekeeper
PROPS
