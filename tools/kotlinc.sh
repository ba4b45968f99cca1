#!/usr/bin/env bash
# Compiles the app's Kotlin (with the synthetic-view plugin) in a compiler of its own, then copies
# the classes into the output folder. The compiler does not resolve nested classes of a class-path
# folder that is also its own output, and target/classes holds the unpacked AAR classes.
# Usage: kotlinc.sh <class path> <output dir> <source dir>
set -euo pipefail
tools=$(cd "$(dirname "$0")" && pwd)
app=$(cd "$3/../../.." && pwd)
out=$app/target/kotlin-classes
rm -rf "$out"
java -cp "$(cat "$tools/target/kotlin-compiler.classpath")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -nowarn -no-stdlib -no-reflect -jvm-target 1.8 -module-name app -Xskip-metadata-version-check \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$tools/target/kotlin-android-extensions-relocated.jar" \
  -P "plugin:org.jetbrains.kotlin.android:package=br.com.galtalix.lapp,plugin:org.jetbrains.kotlin.android:variant=main;$app/src/main/res" \
  -cp "$1" -d "$out" "$3"
cp -a "$out"/. "$2"/
