#!/usr/bin/env bash
# Unpacks the app's AAR dependencies (classes into target/classes or target/test-classes, res and
# manifests for aapt), then makes R and the resource apk that Robolectric reads, with Debian's aapt.
# Usage: android-resources.sh <app module dir> <extra aar>...
set -euo pipefail
app=$1; shift
t=$app/target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=() packages=()
unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$t/aar/$name
  unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects the short <id name=".."/> form and android: attrs redefined with a format.
    { grep -rlE '<id name=|<attr (format="[^"]*" )?name="android:' "$dir/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g'
    res_args+=(-S "$dir/res")
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview keeps the R class of the first commit.
    [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
  fi
  return 0
}
for aar in "$t"/aars/main/*.aar "$@"; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$t/test-classes"; done
# Test data (an asset, a raw resource) goes into the apk that only Robolectric reads.
assets=()
[ -d "$app/src/test/assets" ] && assets=(-A "$app/src/test/assets")
[ -d "$app/src/test/res" ] && res_args+=(-S "$app/src/test/res")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/src/main/AndroidManifest.xml" \
  -S "$app/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
