#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET/aar-files: its classes (and libs/*.jar) into TARGET/classes,
# its res/ and AndroidManifest.xml into TARGET/aar/NAME for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  touch "$dir/.done"
done
