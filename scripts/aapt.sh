#!/bin/bash
# Runs before javac: puts the classes of each unpacked AAR on the class path, then has Debian's aapt
# make R (for the app, every AAR and every package whose R the code imports) and the resources file
# (resources.ap_) that Robolectric reads.
set -e
target="$1"; framework="$2"
base="$(pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

unzip_classes() { # aar-dir out-dir
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
  done
  return 0
}

# Each AAR is unpacked once, into a folder of its own.
for scope in main test; do
  for f in "$target/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d="$target/aars/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done

res_args=(-S src/main/res)
packages=(com.galtanix.ecohappy com.example.libmarketui com.qq.e com.evvemex.base com.zentetec.xy com.baidu.alllocation com.kwad.sdk com.test.rommatch com.bytedance.sdk.openadsdk com.mbridge.msdk.reward)
for f in "$target"/aar-files/main/*.aar; do
  aar="$target/aars/main/$(basename "$f" .aar)"
  unzip_classes "$aar" "$target/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for f in "$target"/aar-files/test/*.aar; do
  aar="$target/aars/test/$(basename "$f" .aar)"
  [ -f "$target/aar-files/main/$(basename "$f")" ] || unzip_classes "$aar" "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.galtanix.ecohappy | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${assets[@]}" -I "$framework" --extra-packages "$extra" -F "$target/resources.ap_"

# ButterKnife's R2 holds the same numbers as R.
r="$target/generated-sources/r/com/galtanix/ecohappy"
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.galtanix.ecohappy
PROPS
