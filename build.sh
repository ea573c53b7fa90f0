#!/bin/sh
# Builds unbreakables.jar against the Minecraft and Forge classes: sh build.sh CLASSPATH
set -e
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
javac --release 17 -cp "$1" -d "$out" $(find src/main/java -name '*.java')
cp -r src/main/resources/. "$out"
jar --create --file unbreakables.jar -C "$out" .
