// Local Parse server for the app's development and tests: parse-server inside express, served
// over HTTPS with the self-signed localhost certificate that start.sh makes in .run/.
const fs = require('fs');
const https = require('https');
const path = require('path');
const express = require('express');

const run = path.join(__dirname, '.run');
// parse-server's log files go to .run/logs (read when the package loads).
process.env.PARSE_SERVER_LOGS_FOLDER = path.join(run, 'logs');
const { ParseServer } = require('parse-server');

const port = Number(process.env.PARSE_PORT || 1337);
const serverURL = `https://localhost:${port}/parse`;

async function main() {
  const api = new ParseServer({
    appId: 'YOUR_PARSE_APPLICATION_ID',
    masterKey: process.env.PARSE_MASTER_KEY || 'localMasterKey',
    databaseURI: process.env.DATABASE_URI || 'postgres://postgres@127.0.0.1:5433/holynumbers',
    serverURL,
    publicServerURL: serverURL,
    appName: 'Local test server',
    // Sign-up mails a verification link, and log-in before it is followed fails with error 205.
    verifyUserEmails: true,
    preventLoginWithUnverifiedEmail: true,
    emailAdapter: require('./mail-adapter'),
    // A find on Code that asks for no order gets the rows in the order they were created, as
    // the app's paging (skip/limit) expects; PostgreSQL alone moves updated rows.
    cloud: Parse => Parse.Cloud.beforeFind('Code', request => {
      if (!request.query.toJSON().order) {
        request.query.ascending('createdAt').addAscending('objectId');
      }
    }),
  });
  await api.start();

  const app = express();
  app.use('/parse', api.app);
  const tls = {
    key: fs.readFileSync(path.join(run, 'key.pem')),
    cert: fs.readFileSync(path.join(run, 'cert.pem')),
  };
  https.createServer(tls, app).listen(port, () => console.log(`Parse server at ${serverURL}`));
}

main().catch(error => {
  console.error(error);
  process.exit(1);
});
