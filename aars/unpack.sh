#!/bin/sh
# Unzips each AAR copied to $1/aars into $1/unpacked/<name>, makes its resources readable by
# Debian's aapt 1, lists the res folders and manifest packages for aapt ($1/res-dirs.txt,
# $1/packages.txt), and merges every classes.jar (and libs/*.jar) into $1/android-libs.jar.
set -e
target="$1"
rm -rf "$target/unpacked" "$target/merged"
mkdir -p "$target/unpacked" "$target/merged"
: > "$target/res-dirs.txt"
: > "$target/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  mkdir -p "$dir"
  (cd "$dir" && unzip -qo "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects <id name="x"/>; it reads <item type="id" name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    echo "$dir/res" >> "$target/res-dirs.txt"
    sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/packages.txt"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/merged" && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF')
  done
done
rm -f "$target/android-libs.jar"
(cd "$target/merged" && zip -qr "$target/android-libs.jar" .)
