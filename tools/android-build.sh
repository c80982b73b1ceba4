#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs on the class paths, makes R and
# the resource apk with aapt, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/android
res=(-S src/main/res)
pkgs=()
unpack() { # $1 list file, $2 classes folder, $3 also collect res
  { tr ":" "\n" <"$1"; echo; } | grep -v "^$" >"$1.lines" || true
  while read -r aar; do
    local ver art grp dir
    ver=$(basename "$(dirname "$aar")"); art=$(basename "$(dirname "$(dirname "$aar")")")
    grp=$(dirname "$(dirname "$(dirname "$aar")")"); grp=${grp#*/repository/}; grp=${grp//\//.}
    dir=$t/aar/${grp}_${art}
    if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ "$3" = 1 ] && [ -s "$dir/R.txt" ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done <"$1.lines"
}
unpack $t/aar-runtime.txt $t/classes 1
{ tr ":" "\n" <$t/aar-test.txt; echo; } | grep -v "^$" | grep -vxFf $t/aar-runtime.txt.lines | tr "\n" ":" >$t/aar-testonly.txt || true
unpack $t/aar-testonly.txt $t/test-classes 0
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^bahamas.serietv4$' | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f $t/android/resources.ap_
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/android/resources.ap_ --extra-packages "$extra" 2>&1 | grep -v 'no default translation' || true
[ -f $t/android/resources.ap_ ] || { echo "aapt failed"; exit 1; }
cat >$t/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/android/resources.ap_
android_custom_package=bahamas.serietv4
EOT
